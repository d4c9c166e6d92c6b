/*
 * Holds fourteen static int values, idn down to ida, in non-final fields that any code may
 * reassign.
 */
package app.resources;

public abstract class SecondaryIdsJ {
    public static int idn = 	 2131886827  ;
public static int idm = 	 2131886786  ;
public static int idl = 	 2131886782  ;
public static int idk = 	 2131886779  ;
public static int idj = 	 2131886778  ;
public static int idi = 	 2131886773  ;
public static int idh = 	 2131886777  ;
public static int idg = 	 2131886759  ;
public static int idf = 	 2131886751  ;
public static int ide = 	 2131886738  ;
public static int idd = 	 2131886733  ;
public static int idc = 	 2131886731  ;
public static int idb = 	 2131886729  ;
/**
 * ida, at 2131886448, lies far below the other thirteen values, which all fall between 2131886729
 * and 2131886827.
 */
public static int ida = 	 2131886448  ;

}
