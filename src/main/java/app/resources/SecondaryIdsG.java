/*
 * Holds two static int values, idb and ida, read through the class name.
 */
package app.resources;

public abstract class SecondaryIdsG {
    public static int idb = 	 2131361809  ;
public static int ida = 	 2131361795  ;

}
