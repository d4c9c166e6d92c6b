/*
 * Exposes the generated preferences XML resource id as a static field.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class XmlResources {
    public static int preferences = R.xml.preferences;
}
