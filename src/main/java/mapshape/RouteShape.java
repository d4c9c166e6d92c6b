/*
 * Route variant of a map shape. It fixes the type to ROUTE and the area to zero, and keeps the
 * drawn map polyline alongside.
 */
package mapshape;

import com.google.android.gms.maps.model.Polyline;

import java.util.List;

public class RouteShape extends MapShape {
   private Polyline polyline;

   public RouteShape(long shapeId, double length, String name, int visible, int color) {
      // Routes carry no area, so 0.0 is passed here.
      super(shapeId, ShapeType.ROUTE, 0.0D, length, name, visible, color);
   }

   public RouteShape(long shapeId, double length, String name, int visible, List latLngs, int color) {
      super(shapeId, ShapeType.ROUTE, 0.0D, length, name, visible, latLngs, color);
   }

   public Polyline getPolyline() {
      return this.polyline;
   }

   public void setPolyline(Polyline polyline) {
      this.polyline = polyline;
   }
}
