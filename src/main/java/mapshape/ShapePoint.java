/*
 * One vertex of a shape, linked to it by shape id; it is read from a cursor row and written back
 * as a single row of the point table.
 */
package mapshape;

import android.content.ContentValues;
import android.database.Cursor;

import shapes.store.Record;
import shapes.store.RecordSource;

public class ShapePoint implements RecordSource {
   private double latitude;
   private double longitude;
   private long shapeId;

   public ShapePoint(long shapeId, double latitude, double longitude) {
      this.shapeId = shapeId;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   public static ShapePoint fromCursor(Cursor cursor) {
      // Reads the shape id from column 1, latitude from 2 and longitude from 3; column 0 is not
      // read.
      return new ShapePoint(cursor.getInt(1), cursor.getDouble(2), cursor.getDouble(3));
   }

   public double getLatitude() {
      return this.latitude;
   }

   public double getLongitude() {
      return this.longitude;
   }

   @Override
   public Record[] getRecords() {
      ContentValues values = new ContentValues();
      values.put("ShapeId", this.shapeId);
      values.put("Latitude", this.latitude);
      values.put("Longitude", this.longitude);
      // Always exactly one record, which MapShape.getRecords takes as element 0 for each vertex.
      return new Record[]{new Record(this.getTableName(), values)};
   }

   public String getTableName() {
      return "MapPoints";
   }
}
