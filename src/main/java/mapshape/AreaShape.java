/*
 * Area variant of a map shape. It fixes the type to AREA and keeps the drawn map polygon beside
 * the stored data, which the base class persists and converts.
 */
package mapshape;

import com.google.android.gms.maps.model.Polygon;

import java.util.List;

public class AreaShape extends MapShape {
   /**
    * Map polygon drawn for this area; null until setPolygon is called.
    */
   private Polygon polygon;

   public AreaShape(long shapeId, double area, double length, String name, int visible, int color) {
      super(shapeId, ShapeType.AREA, area, length, name, visible, color);
   }

   public AreaShape(long shapeId, double area, double length, String name, int visible, List latLngs, int color) {
      super(shapeId, ShapeType.AREA, area, length, name, visible, latLngs, color);
   }

   public Polygon getPolygon() {
      return this.polygon;
   }

   public void setPolygon(Polygon polygon) {
      this.polygon = polygon;
   }
}
