/*
 * Holds twenty-eight static int values. They are declared without final, so the compiler does not
 * inline them, and each read fetches the field's current value at run time.
 */
package app.resources;

/**
 * Declared abstract and given only static fields, so callers use the class name and never need an
 * instance.
 */
public abstract class SecondaryIdsB {
    /**
     * idB and idA are separate fields from idb and ida because Java names are case sensitive, and
     * each pair holds different numbers.
     */
    public static int idB = 	 2130969271  ;
public static int idA = 	 2130969247  ;
public static int idz = 	 2130969244  ;
public static int idy = 	 2130969230  ;
public static int idx = 	 2130969168  ;
public static int idw = 	 2130969167  ;
public static int idv = 	 2130969165  ;
public static int idu = 	 2130969164  ;
public static int idt = 	 2130969109  ;
public static int ids = 	 2130969047  ;
public static int idr = 	 2130969044  ;
public static int idq = 	 2130969034  ;
public static int idp = 	 2130968956  ;
public static int ido = 	 2130968905  ;
public static int idn = 	 2130968862  ;
public static int idm = 	 2130968861  ;
public static int idl = 	 2130968859  ;
public static int idk = 	 2130968771  ;
public static int idj = 	 2130968767  ;
public static int idi = 	 2130968764  ;
public static int idh = 	 2130968763  ;
public static int idg = 	 2130968755  ;
public static int idf = 	 2130968754  ;
public static int ide = 	 2130968735  ;
public static int idd = 	 2130968720  ;
public static int idc = 	 2130968709  ;
public static int idb = 	 2130968668  ;
public static int ida = 	 2130968629  ;

}
