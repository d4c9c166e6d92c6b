/*
 * Holds four static int values that callers read through the class name.
 */
package app.resources;

public abstract class SecondaryIdsA {
    public static int idd = 	 2130837524  ;
public static int idc = 	 2130837523  ;
public static int idb = 	 2130837506  ;
public static int ida = 	 2130837505  ;

}
