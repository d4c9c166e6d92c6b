/*
 * Holds twenty-five static int values in non-final fields with no synchronization. Under the Java
 * memory model, a reassignment made on one thread is therefore not guaranteed to be seen by
 * another thread.
 */
package app.resources;

public abstract class SecondaryIdsF {
    public static int idy = 	 2131296740  ;
public static int idx = 	 2131296739  ;
public static int idw = 	 2131296738  ;
public static int idv = 	 2131296694  ;
public static int idu = 	 2131296693  ;
public static int idt = 	 2131296601  ;
public static int ids = 	 2131296597  ;
public static int idr = 	 2131296595  ;
public static int idq = 	 2131296592  ;
public static int idp = 	 2131296591  ;
public static int ido = 	 2131296589  ;
public static int idn = 	 2131296586  ;
public static int idm = 	 2131296585  ;
public static int idl = 	 2131296584  ;
public static int idk = 	 2131296583  ;
public static int idj = 	 2131296582  ;
public static int idi = 	 2131296581  ;
public static int idh = 	 2131296580  ;
public static int idg = 	 2131296579  ;
public static int idf = 	 2131296578  ;
/**
 * idf is 2131296578, and each following name up to idn adds one, ending at 2131296586. ide is
 * 2131296576, so 2131296577 is skipped between ide and idf.
 */
public static int ide = 	 2131296576  ;
public static int idd = 	 2131296463  ;
public static int idc = 	 2131296462  ;
public static int idb = 	 2131296432  ;
public static int ida = 	 2131296418  ;

}
