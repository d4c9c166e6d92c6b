/*
 * Holds five static int values, each a non-final field that callers can read or reassign through
 * the class name.
 */
package app.resources.primary;

public abstract class ResourceIdsG {
    public static int ide = 	 2131099884  ;
public static int idd = 	 2131099779  ;
public static int idc = 	 2131099730  ;
public static int idb = 	 2131099710  ;
public static int ida = 	 2131099686  ;

}
