/*
 * Holds twenty static int values in non-final static fields. The JVM sets them when the class is
 * first initialized, and they keep those numbers unless code assigns new ones.
 */
package app.resources.primary;

public abstract class ResourceIdsI {
    /**
     * idq through idt run consecutively, from 2131231004 to 2131231007.
     */
    public static int idt = 	 2131231007  ;
public static int ids = 	 2131231006  ;
public static int idr = 	 2131231005  ;
public static int idq = 	 2131231004  ;
public static int idp = 	 2131231000  ;
public static int ido = 	 2131230971  ;
public static int idn = 	 2131230970  ;
public static int idm = 	 2131230963  ;
public static int idl = 	 2131230962  ;
public static int idk = 	 2131230956  ;
public static int idj = 	 2131230952  ;
public static int idi = 	 2131230951  ;
public static int idh = 	 2131230950  ;
public static int idg = 	 2131230939  ;
public static int idf = 	 2131230932  ;
public static int ide = 	 2131230928  ;
public static int idd = 	 2131230927  ;
public static int idc = 	 2131230926  ;
public static int idb = 	 2131230907  ;
public static int ida = 	 2131230814  ;

}
