/*
 * Turns one shape into a self-contained KML string with its name escaped for XML.
 */
package export;

import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import mapshape.MapShape;

public abstract class KmlWriter {
    /**
     * Builds a KML document with one placemark: a LineString for a route, a Polygon for an area,
     * closed by repeating its first point. Coordinates are written as "lon,lat".
     */
    public static String toKml(MapShape shape) {
        ArrayList<LatLng> points = shape.getPoints();
        boolean area = shape.getType().equals(MapShape.ShapeType.AREA);
        // Closing the ring appends to the list that getPoints returned, so A,B,C becomes A,B,C,A;
        // an empty area stays empty.
        if (area && !points.isEmpty()) {
            points.add(points.get(0));
        }
        StringBuilder coordinates = new StringBuilder();
        for (LatLng point : points) {
            // Each pair ends with a space, and trim removes the last one; points (lat 1, lon 2)
            // and (lat 3, lon 4) give 2.0,1.0 4.0,3.0.
            coordinates.append(point.longitude).append(',').append(point.latitude).append(' ');
        }
        StringBuilder kml = new StringBuilder();
        kml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Document>\n<Placemark>\n<name>");
        // Escapes characters such as < and & in the name, so the result stays well-formed XML.
        kml.append(TextUtils.htmlEncode(shape.getName()));
        kml.append("</name>\n");
        if (area) {
            kml.append("<Polygon><outerBoundaryIs><LinearRing><coordinates>");
            kml.append(coordinates.toString().trim());
            kml.append("</coordinates></LinearRing></outerBoundaryIs></Polygon>\n");
        } else {
            kml.append("<LineString><coordinates>");
            kml.append(coordinates.toString().trim());
            kml.append("</coordinates></LineString>\n");
        }
        kml.append("</Placemark>\n</Document>\n</kml>");
        return kml.toString();
    }
}
