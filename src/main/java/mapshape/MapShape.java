/*
 * Holds a map shape's stored fields and its vertices, and converts between database rows and
 * records. fromCursor builds an AreaShape or RouteShape from a shape row, picked by its type code.
 * getRecords turns the shape into one shape-table row followed by one row per vertex. Vertices are
 * kept as ShapePoint objects stamped with the shape id and handed out as fresh LatLng lists.
 * Identity for equals and hashCode is the type plus the id.
 */
package mapshape;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import shapes.store.Record;
import shapes.store.RecordSource;

public abstract class MapShape implements RecordSource {
   /**
    * Translucent green (alpha 68 of 255), returned by getColor whenever the stored color is 0.
    */
   public static final int DEFAULT_FILL_COLOR = Color.argb(68, 0, 255, 0);
   public static final int DEFAULT_STROKE_COLOR = Color.argb(255, 0, 255, 0);
   /**
    * SQL conditions matching rows whose Type column differs from the route code, or from the area
    * code, respectively.
    */
   public static final String ROUTE_FILTER = "Type <> " + ShapeType.ROUTE.getCode();
   public static final String AREA_FILTER = "Type <> " + ShapeType.AREA.getCode();
   private double area;
   private int color;
   private double length;
   private String name;
   /**
    * ShapePoint elements; stays null when no coordinates were supplied, which getPoints and
    * getRecords both allow for.
    */
   private ArrayList points;
   private long shapeId;
   private ShapeType type;
   private int visible;

   public MapShape(long shapeId, ShapeType type, double area, double length, String name, int visible, int color) {
      this(shapeId, type, area, length, name, visible, null, color);
   }

   public MapShape(long shapeId, ShapeType type, double area, double length, String name, int visible, List latLngs, int color) {
      this.shapeId = shapeId;
      this.type = type;
      this.area = area;
      this.length = length;
      this.name = name;
      this.visible = visible;
      this.color = color;
      // Runs after shapeId is set because each point is stamped with the current id; a null list
      // leaves points unchanged.
      this.setLatLngs(latLngs);
   }

   public static MapShape fromCursor(Cursor cursor) {
      // Column layout: 0 id, 1 type code, 2 area, 3 length, 4 name, 5 color, 6 visible; the
      // constructors take visible before color, hence 6 then 5. Any type code but 1 yields a
      // RouteShape, which never reads column 2.
      return ShapeType.fromCode(cursor.getInt(1)).equals(ShapeType.AREA) ? new AreaShape(cursor.getLong(0), cursor.getDouble(2), cursor.getDouble(3), cursor.getString(4), cursor.getInt(6), cursor.getInt(5)) : new RouteShape(cursor.getLong(0), cursor.getDouble(3), cursor.getString(4), cursor.getInt(6), cursor.getInt(5));
   }

   @Override
   public Record[] getRecords() {
      ContentValues values = new ContentValues();
      values.put("ShapeId", this.shapeId);
      values.put("Type", this.type.getCode());
      values.put("Area", this.area);
      values.put("Length", this.length);
      values.put("Name", this.name);
      values.put("Color", this.color);
      values.put("Visible", this.visible);
      ArrayList records = new ArrayList();
      // The shape row comes first, so a shape with 3 points yields 4 records: one MapShapes row,
      // then three MapPoints rows.
      records.add(new Record(this.getTableName(), values));
      // Each point contributes its own row after the shape row
      if (this.points != null && this.points.size() > 0) {
         for (ShapePoint point : (ArrayList<ShapePoint>) this.points) {
            records.add(point.getRecords()[0]);
         }
      }

      Record[] result = new Record[records.size()];
      records.toArray(result);
      return result;
   }

   public double getArea() {
      return this.area;
   }

   public int getColor() {
      // 0 stands for no chosen color, so fully transparent black cannot be kept as a real color.
      if (this.color == 0) {
         return DEFAULT_FILL_COLOR;
      }

      return this.color;
   }

   public double getLength() {
      return this.length;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null) {
         return false;
      }
      // Exact class match, so an AreaShape and a RouteShape never compare equal even with the same
      // id.
      if (this.getClass() != o.getClass()) {
         return false;
      }
      MapShape other = (MapShape) o;
      return this.type.equals(other.getType()) && this.shapeId == other.getShapeId();
   }

   @Override
   public int hashCode() {
      // Uses the same two fields equals compares, so equal shapes hash alike.
      return 31 * this.type.hashCode() + Long.hashCode(this.shapeId);
   }

   public String getName() {
      // Never returns null; a missing name reads as empty.
      if (this.name == null) {
         return "";
      }

      return this.name;
   }

   public ArrayList getPoints() {
      // Builds new LatLng objects on each call, so edits to the returned list do not reach the
      // stored points; with no points an empty list comes back.
      if (this.points != null && this.points.size() != 0) {
         ArrayList latLngs = new ArrayList(this.points.size());
         for (ShapePoint point : (ArrayList<ShapePoint>) this.points) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
         }

         return latLngs;
      }

      return new ArrayList();
   }

   public long getShapeId() {
      return this.shapeId;
   }

   public String getTableName() {
      return "MapShapes";
   }

   public ShapeType getType() {
      return this.type;
   }

   public int getVisible() {
      return this.visible;
   }

   public void setArea(double area) {
      this.area = area;
   }

   public void setColor(int color) {
      this.color = color;
   }

   public void setLatLngs(List latLngs) {
      if (latLngs != null) {
         this.points = new ArrayList(latLngs.size());
         for (LatLng latLng : (List<LatLng>) latLngs) {
            this.points.add(new ShapePoint(this.shapeId, latLng.latitude, latLng.longitude));
         }
      }
   }

   public void setLength(double length) {
      this.length = length;
   }

   public void setName(String name) {
      this.name = name;
   }

   /**
    * Stores the list as given, without restamping shape ids the way setLatLngs does.
    */
   public void setPoints(ArrayList points) {
      this.points = points;
   }

   public void setVisible(int visible) {
      this.visible = visible;
   }

   @Override
   public String toString() {
      return "MapShape{shapeid=" + this.shapeId + ", type=" + this.type + ", area=" + this.area + ", length=" + this.length + ", name='" + this.name + '\'' + ", color=" + this.color + ", visible=" + this.visible + '}';
   }

   public static enum ShapeType {
      ROUTE(0),
      AREA(1),
      NONE(2);

      private int code;

      private ShapeType(int code) {
         this.code = code;
      }

      /**
       * Code 1 gives AREA; every other code, including 2, gives ROUTE, so NONE is never returned.
       */
      static ShapeType fromCode(int code) {
         if (code != 0) {
            return code != 1 ? ROUTE : AREA;
         } else {
            return ROUTE;
         }
      }

      int getCode() {
         return this.code;
      }
   }
}
