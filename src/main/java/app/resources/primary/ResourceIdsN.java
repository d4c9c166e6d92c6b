/*
 * Holds sixty-two static int values, named ida to idz, then idA to idZ, then ida0 to idj0. They
 * are non-final fields that code reads through the class name and may reassign. Names that also
 * occur in other classes here, such as ida, need the class qualifier. A static wildcard import of
 * two such classes makes the bare name ambiguous.
 */
package app.resources.primary;

public abstract class ResourceIdsN {
    /**
     * idi0 and idj0 are consecutive, at 2131820968 and 2131820969, the highest values in the
     * class.
     */
    public static int idj0 = 	 2131820969  ;
public static int idi0 = 	 2131820968  ;
public static int idh0 = 	 2131820955  ;
public static int idg0 = 	 2131820954  ;
public static int idf0 = 	 2131820952  ;
public static int ide0 = 	 2131820950  ;
public static int idd0 = 	 2131820948  ;
public static int idc0 = 	 2131820944  ;
public static int idb0 = 	 2131820943  ;
public static int ida0 = 	 2131820942  ;
/**
 * idX, idY and idZ are consecutive, from 2131820928 to 2131820930.
 */
public static int idZ = 	 2131820930  ;
public static int idY = 	 2131820929  ;
public static int idX = 	 2131820928  ;
public static int idW = 	 2131820911  ;
public static int idV = 	 2131820900  ;
/**
 * idS, idT and idU run from 2131820885 to 2131820887, and idR is two below idS.
 */
public static int idU = 	 2131820887  ;
public static int idT = 	 2131820886  ;
public static int idS = 	 2131820885  ;
public static int idR = 	 2131820883  ;
public static int idQ = 	 2131820880  ;
public static int idP = 	 2131820879  ;
public static int idO = 	 2131820802  ;
public static int idN = 	 2131820801  ;
public static int idM = 	 2131820784  ;
public static int idL = 	 2131820783  ;
public static int idK = 	 2131820782  ;
public static int idJ = 	 2131820775  ;
public static int idI = 	 2131820774  ;
public static int idH = 	 2131820773  ;
public static int idG = 	 2131820771  ;
public static int idF = 	 2131820765  ;
public static int idE = 	 2131820764  ;
public static int idD = 	 2131820763  ;
/**
 * idA, idB and idC are consecutive, from 2131820751 to 2131820753. They are distinct from ida, idb
 * and idc because Java names are case sensitive.
 */
public static int idC = 	 2131820753  ;
public static int idB = 	 2131820752  ;
public static int idA = 	 2131820751  ;
public static int idz = 	 2131820750  ;
public static int idy = 	 2131820748  ;
/**
 * idt through idx are consecutive, from 2131820741 to 2131820745.
 */
public static int idx = 	 2131820745  ;
public static int idw = 	 2131820744  ;
public static int idv = 	 2131820743  ;
public static int idu = 	 2131820742  ;
public static int idt = 	 2131820741  ;
public static int ids = 	 2131820739  ;
/**
 * idk through idr are consecutive, from 2131820731 to 2131820738.
 */
public static int idr = 	 2131820738  ;
public static int idq = 	 2131820737  ;
public static int idp = 	 2131820736  ;
public static int ido = 	 2131820735  ;
public static int idn = 	 2131820734  ;
public static int idm = 	 2131820733  ;
public static int idl = 	 2131820732  ;
public static int idk = 	 2131820731  ;
public static int idj = 	 2131820699  ;
public static int idi = 	 2131820698  ;
public static int idh = 	 2131820690  ;
public static int idg = 	 2131820685  ;
public static int idf = 	 2131820684  ;
public static int ide = 	 2131820682  ;
/**
 * ida through idd are consecutive, from 2131820603 to 2131820606, the lowest values in the class.
 */
public static int idd = 	 2131820606  ;
public static int idc = 	 2131820605  ;
public static int idb = 	 2131820604  ;
public static int ida = 	 2131820603  ;

}
