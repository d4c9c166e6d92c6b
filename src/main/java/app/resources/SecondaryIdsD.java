/*
 * Holds twenty-six static int values that callers read through the class name. The fields get
 * their numbers when the class is first initialized, which the JVM triggers on the first access to
 * any static field. They keep those numbers unless some code assigns new ones.
 */
package app.resources;

public abstract class SecondaryIdsD {
    /**
     * idz, idy and idx hold consecutive numbers, from 2131165516 down to 2131165514.
     */
    public static int idz = 	 2131165516  ;
public static int idy = 	 2131165515  ;
public static int idx = 	 2131165514  ;
public static int idw = 	 2131165506  ;
public static int idv = 	 2131165485  ;
public static int idu = 	 2131165466  ;
public static int idt = 	 2131165464  ;
public static int ids = 	 2131165442  ;
public static int idr = 	 2131165441  ;
public static int idq = 	 2131165440  ;
public static int idp = 	 2131165439  ;
public static int ido = 	 2131165438  ;
public static int idn = 	 2131165426  ;
public static int idm = 	 2131165425  ;
public static int idl = 	 2131165424  ;
public static int idk = 	 2131165420  ;
public static int idj = 	 2131165418  ;
public static int idi = 	 2131165417  ;
public static int idh = 	 2131165342  ;
public static int idg = 	 2131165336  ;
public static int idf = 	 2131165335  ;
public static int ide = 	 2131165321  ;
public static int idd = 	 2131165316  ;
public static int idc = 	 2131165315  ;
public static int idb = 	 2131165311  ;
public static int ida = 	 2131165297  ;

}
