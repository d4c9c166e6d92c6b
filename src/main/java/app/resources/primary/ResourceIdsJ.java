/*
 * Holds one hundred static int values, named ida to idz, then idA to idZ, then ida0 to idz0 and
 * idA0 to idV0. All the fields are non-final, so each read goes to the live field, and a
 * reassignment from any code changes what every later reader in that thread sees. Names such as
 * ida also appear in other classes, so callers must qualify them with the class name. A static
 * wildcard import of two such classes makes the bare name ambiguous.
 */
package app.resources.primary;

public abstract class ResourceIdsJ {
    /**
     * idS0 through idV0 are consecutive, from 2131296749 to 2131296752, and idR0 is four below
     * idS0.
     */
    public static int idV0 = 	 2131296752  ;
public static int idU0 = 	 2131296751  ;
public static int idT0 = 	 2131296750  ;
public static int idS0 = 	 2131296749  ;
public static int idR0 = 	 2131296745  ;
/**
 * idQ0 down to idK0 run consecutively, from 2131296685 to 2131296679.
 */
public static int idQ0 = 	 2131296685  ;
public static int idP0 = 	 2131296684  ;
public static int idO0 = 	 2131296683  ;
public static int idN0 = 	 2131296682  ;
public static int idM0 = 	 2131296681  ;
public static int idL0 = 	 2131296680  ;
public static int idK0 = 	 2131296679  ;
public static int idJ0 = 	 2131296676  ;
public static int idI0 = 	 2131296674  ;
public static int idH0 = 	 2131296673  ;
public static int idG0 = 	 2131296669  ;
public static int idF0 = 	 2131296668  ;
public static int idE0 = 	 2131296666  ;
public static int idD0 = 	 2131296637  ;
public static int idC0 = 	 2131296635  ;
public static int idB0 = 	 2131296632  ;
public static int idA0 = 	 2131296628  ;
public static int idz0 = 	 2131296603  ;
/**
 * idy0 down to ids0 step down by one, from 2131296568 to 2131296562.
 */
public static int idy0 = 	 2131296568  ;
public static int idx0 = 	 2131296567  ;
public static int idw0 = 	 2131296566  ;
public static int idv0 = 	 2131296565  ;
public static int idu0 = 	 2131296564  ;
public static int idt0 = 	 2131296563  ;
public static int ids0 = 	 2131296562  ;
public static int idr0 = 	 2131296550  ;
public static int idq0 = 	 2131296548  ;
/**
 * idp0 down to idh0 step down by one, from 2131296547 to 2131296539.
 */
public static int idp0 = 	 2131296547  ;
public static int ido0 = 	 2131296546  ;
public static int idn0 = 	 2131296545  ;
public static int idm0 = 	 2131296544  ;
public static int idl0 = 	 2131296543  ;
public static int idk0 = 	 2131296542  ;
public static int idj0 = 	 2131296541  ;
public static int idi0 = 	 2131296540  ;
public static int idh0 = 	 2131296539  ;
/**
 * idg0 down to idU run by one, from 2131296527 to 2131296515, crossing from the 0-suffixed names
 * to the capital-letter names without a break.
 */
public static int idg0 = 	 2131296527  ;
public static int idf0 = 	 2131296526  ;
public static int ide0 = 	 2131296525  ;
public static int idd0 = 	 2131296524  ;
public static int idc0 = 	 2131296523  ;
public static int idb0 = 	 2131296522  ;
public static int ida0 = 	 2131296521  ;
public static int idZ = 	 2131296520  ;
public static int idY = 	 2131296519  ;
public static int idX = 	 2131296518  ;
public static int idW = 	 2131296517  ;
public static int idV = 	 2131296516  ;
public static int idU = 	 2131296515  ;
public static int idT = 	 2131296512  ;
public static int idS = 	 2131296509  ;
public static int idR = 	 2131296508  ;
/**
 * idN through idQ are consecutive, from 2131296489 to 2131296492, and idG through idJ are
 * consecutive, from 2131296466 to 2131296469.
 */
public static int idQ = 	 2131296492  ;
public static int idP = 	 2131296491  ;
public static int idO = 	 2131296490  ;
public static int idN = 	 2131296489  ;
public static int idM = 	 2131296481  ;
public static int idL = 	 2131296478  ;
public static int idK = 	 2131296477  ;
public static int idJ = 	 2131296469  ;
public static int idI = 	 2131296468  ;
public static int idH = 	 2131296467  ;
public static int idG = 	 2131296466  ;
public static int idF = 	 2131296442  ;
/**
 * idz through idE hold 2131296411 to 2131296417, with only 2131296415 skipped, between idC and
 * idD.
 */
public static int idE = 	 2131296417  ;
public static int idD = 	 2131296416  ;
public static int idC = 	 2131296414  ;
public static int idB = 	 2131296413  ;
/**
 * Each capital-letter name and its lower-case twin, such as idA and ida, are distinct fields.
 * Every capital field here holds a higher number than every lower-case one.
 */
public static int idA = 	 2131296412  ;
public static int idz = 	 2131296411  ;
/**
 * idr through idy are consecutive, from 2131296340 to 2131296347.
 */
public static int idy = 	 2131296347  ;
public static int idx = 	 2131296346  ;
public static int idw = 	 2131296345  ;
public static int idv = 	 2131296344  ;
public static int idu = 	 2131296343  ;
public static int idt = 	 2131296342  ;
public static int ids = 	 2131296341  ;
public static int idr = 	 2131296340  ;
public static int idq = 	 2131296333  ;
public static int idp = 	 2131296327  ;
public static int ido = 	 2131296326  ;
public static int idn = 	 2131296325  ;
public static int idm = 	 2131296324  ;
/**
 * idl through idp run from 2131296323 to 2131296327 in steps of one.
 */
public static int idl = 	 2131296323  ;
public static int idk = 	 2131296321  ;
public static int idj = 	 2131296319  ;
public static int idi = 	 2131296316  ;
public static int idh = 	 2131296315  ;
public static int idg = 	 2131296314  ;
/**
 * idb through idf are consecutive, from 2131296269 to 2131296273, and ida is two below idb.
 */
public static int idf = 	 2131296273  ;
public static int ide = 	 2131296272  ;
public static int idd = 	 2131296271  ;
public static int idc = 	 2131296270  ;
public static int idb = 	 2131296269  ;
public static int ida = 	 2131296267  ;

}
