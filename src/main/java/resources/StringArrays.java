/*
 * Array resource ids for area and length unit names, one pair per unit system.
 */
package resources;

import com.dranotia.planimeter.R;

public abstract class StringArrays {
    public static int imperial_area_units = R.array.imperial_area_units;
    public static int imperial_length_units = R.array.imperial_length_units;
    public static int metric_area_units = R.array.metric_area_units;
    public static int metric_length_units = R.array.metric_length_units;
}
