/*
 * Holds four static int values. idd and idc are consecutive, at 2130903048 and 2130903047.
 */
package app.resources.primary;

public abstract class ResourceIdsF {
    public static int idd = 	 2130903048  ;
public static int idc = 	 2130903047  ;
public static int idb = 	 2130903045  ;
public static int ida = 	 2130903044  ;

}
