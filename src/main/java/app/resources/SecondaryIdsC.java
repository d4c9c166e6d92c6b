/*
 * Holds nine static int values. The fields are not final, so any code can reassign one, and later
 * reads then see the new number.
 */
package app.resources;

public abstract class SecondaryIdsC {
    public static int idi = 	 2131099852  ;
public static int idh = 	 2131099849  ;
public static int idg = 	 2131099848  ;
public static int idf = 	 2131099830  ;
public static int ide = 	 2131099766  ;
public static int idd = 	 2131099765  ;
public static int idc = 	 2131099764  ;
public static int idb = 	 2131099763  ;
public static int ida = 	 2131099759  ;

}
