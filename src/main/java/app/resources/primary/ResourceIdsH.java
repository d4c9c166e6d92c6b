/*
 * Holds seven static int values. idb through idg run consecutively from 2131165362 to 2131165367,
 * while ida sits well below them.
 */
package app.resources.primary;

public abstract class ResourceIdsH {
    public static int idg = 	 2131165367  ;
public static int idf = 	 2131165366  ;
public static int ide = 	 2131165365  ;
public static int idd = 	 2131165364  ;
public static int idc = 	 2131165363  ;
public static int idb = 	 2131165362  ;
public static int ida = 	 2131165272  ;

}
