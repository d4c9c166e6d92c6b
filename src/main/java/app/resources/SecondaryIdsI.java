/*
 * Holds fifteen static int values. The class is abstract and has no instance state, so code reads
 * these fields directly through the class name.
 */
package app.resources;

public abstract class SecondaryIdsI {
    /**
     * idk through idn run consecutively, from 2131820872 to 2131820875.
     */
    public static int ido = 	 2131820906  ;
public static int idn = 	 2131820875  ;
public static int idm = 	 2131820874  ;
public static int idl = 	 2131820873  ;
public static int idk = 	 2131820872  ;
public static int idj = 	 2131820858  ;
public static int idi = 	 2131820853  ;
public static int idh = 	 2131820847  ;
public static int idg = 	 2131820843  ;
public static int idf = 	 2131820776  ;
public static int ide = 	 2131820766  ;
public static int idd = 	 2131820704  ;
/**
 * ida, idb and idc hold 2131820700 to 2131820702 in steps of one.
 */
public static int idc = 	 2131820702  ;
public static int idb = 	 2131820701  ;
public static int ida = 	 2131820700  ;

}
