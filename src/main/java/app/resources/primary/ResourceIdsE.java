/*
 * Holds three static int values in a separate package, so callers outside it must import or fully
 * qualify the class.
 */
package app.resources.primary;

public abstract class ResourceIdsE {
    public static int idc = 	 2130772005  ;
public static int idb = 	 2130772003  ;
public static int ida = 	 2130772002  ;

}
