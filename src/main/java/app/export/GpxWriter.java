/*
 * Builds a GPX 1.0 document as one string holding a single track with one segment for a shape. It
 * writes a fixed header, then the shape's name, then one trkpt per stored point in list order. For
 * areas it adds a repeat of the first point.
 */
package app.export;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import mapshape.MapShape;

public abstract class GpxWriter {
    public static String toGpx(MapShape shape) {
        StringBuilder gpx = new StringBuilder();
        gpx.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx xmlns=\"http://www.topografix.com/GPX/1.0\"\n\txmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"\n\txsi:schemaLocation=\"http://www.topografix.com/GPX/1.0 http://www.topografix.com/GPX/1.0/gpx.xsd\"\n\tversion=\"1.0\"\n\tcreator=\"Planimeter\">\n");
        gpx.append("\t<trk><name>");
        // The name is HTML-encoded so characters such as <, & or quotes cannot break the XML.
        gpx.append(TextUtils.htmlEncode(shape.getName()));
        gpx.append("</name><trkseg>");
        Iterator<LatLng> it = ((ArrayList<LatLng>) shape.getPoints()).iterator();
        while (it.hasNext()) {
            LatLng point = it.next();
            // Coordinates are written with Java's default double formatting, and each trkpt has no
            // child elements such as elevation or time.
            gpx.append("\n\t<trkpt lat=\"" + point.latitude + "\" lon=\"" + point.longitude + "\">");
            gpx.append("</trkpt>");
        }
        // Areas are closed by repeating the first point.
        if (shape.getType().equals(MapShape.ShapeType.AREA)) {
            LatLng point2 = (LatLng) shape.getPoints().get(0);
            gpx.append("\n\t<trkpt lat=\"" + point2.latitude + "\" lon=\"" + point2.longitude + "\">");
            gpx.append("</trkpt>");
        }
        gpx.append("\n</trkseg>\n</trk>\n</gpx>");
        return gpx.toString();
    }
}
