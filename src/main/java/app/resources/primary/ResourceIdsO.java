/*
 * Holds five static int values. idb, idc and idd are consecutive, from 2131886304 to 2131886306.
 */
package app.resources.primary;

public abstract class ResourceIdsO {
    public static int ide = 	 2131886326  ;
public static int idd = 	 2131886306  ;
public static int idc = 	 2131886305  ;
public static int idb = 	 2131886304  ;
public static int ida = 	 2131886085  ;

}
