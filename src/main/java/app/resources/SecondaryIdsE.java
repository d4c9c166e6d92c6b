/*
 * Holds seven static int values. The names ida to idd also appear in other classes here, so
 * callers must qualify them with the class name.
 */
package app.resources;

public abstract class SecondaryIdsE {
    public static int idg = 	 2131230982  ;
public static int idf = 	 2131230977  ;
public static int ide = 	 2131230975  ;
public static int idd = 	 2131230974  ;
public static int idc = 	 2131230925  ;
public static int idb = 	 2131230912  ;
public static int ida = 	 2131230899  ;

}
