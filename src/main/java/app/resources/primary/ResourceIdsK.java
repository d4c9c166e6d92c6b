/*
 * Holds twelve static int values. idd through idl cluster between 2131492942 and 2131492955, while
 * ida, idb and idc lie between 2131492892 and 2131492895.
 */
package app.resources.primary;

public abstract class ResourceIdsK {
    public static int idl = 	 2131492955  ;
public static int idk = 	 2131492954  ;
public static int idj = 	 2131492950  ;
public static int idi = 	 2131492949  ;
public static int idh = 	 2131492948  ;
public static int idg = 	 2131492947  ;
public static int idf = 	 2131492944  ;
public static int ide = 	 2131492943  ;
public static int idd = 	 2131492942  ;
public static int idc = 	 2131492895  ;
public static int idb = 	 2131492893  ;
public static int ida = 	 2131492892  ;

}
