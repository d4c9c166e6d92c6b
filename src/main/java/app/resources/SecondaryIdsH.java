/*
 * Holds eleven static int values declared non-final, so callers read the live field rather than a
 * number copied in at compile time.
 */
package app.resources;

public abstract class SecondaryIdsH {
    public static int idk = 	 2131492977  ;
public static int idj = 	 2131492976  ;
public static int idi = 	 2131492972  ;
public static int idh = 	 2131492971  ;
public static int idg = 	 2131492968  ;
public static int idf = 	 2131492966  ;
public static int ide = 	 2131492964  ;
public static int idd = 	 2131492963  ;
public static int idc = 	 2131492940  ;
/**
 * ida, idb and idc are consecutive, running from 2131492938 to 2131492940.
 */
public static int idb = 	 2131492939  ;
public static int ida = 	 2131492938  ;

}
