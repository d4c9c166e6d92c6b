/*
 * Holds two static int values, ida and idb, whose numbers differ by two.
 */
package app.resources.primary;

public abstract class ResourceIdsL {
    public static int idb = 	 2131558402  ;
public static int ida = 	 2131558400  ;

}
