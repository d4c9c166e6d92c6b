/*
 * Tests KmlWriter.toKml on two shape kinds built from the same three LatLng points: a RouteShape
 * becomes a LineString and an AreaShape a closed Polygon ring, with coordinates written longitude
 * first.
 */
package export;

import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import mapshape.AreaShape;
import mapshape.RouteShape;

@RunWith(RobolectricTestRunner.class)
public class KmlWriterTest {
    /**
     * LatLng takes latitude first, so (50.5, 14.25) must appear as 14.25,50.5, and whole values
     * print with one decimal, as 15.0.
     */
    private static final java.util.List<LatLng> POINTS = Arrays.asList(new LatLng(50.5, 14.25), new LatLng(51, 15), new LatLng(52, 14));

    @Test
    public void routeIsLineStringInLonLatOrderWithEscapedName() {
        // The name holds &, < and >, and each must be escaped as an XML entity.
        String kml = KmlWriter.toKml(new RouteShape(1, 10, "Tom & <Jerry>", 1, POINTS, 0));
        assertTrue(kml, kml.contains("<name>Tom &amp; &lt;Jerry&gt;</name>"));
        assertTrue(kml, kml.contains("<LineString><coordinates>14.25,50.5 15.0,51.0 14.0,52.0</coordinates></LineString>"));
        assertTrue(kml, !kml.contains("Polygon"));
    }

    @Test
    public void areaIsPolygonClosedByRepeatingFirstPoint() {
        String kml = KmlWriter.toKml(new AreaShape(2, 100, 0, "Field", 1, POINTS, 0));
        // The ring repeats the first point at its end, because KML linear rings are closed.
        assertTrue(kml, kml.contains("<Polygon><outerBoundaryIs><LinearRing><coordinates>"
                + "14.25,50.5 15.0,51.0 14.0,52.0 14.25,50.5</coordinates></LinearRing></outerBoundaryIs></Polygon>"));
        assertTrue(kml, !kml.contains("LineString"));
    }
}
