/*
 * Plain mutable record: callers set rank and fill concepts directly, and a phrase appears once
 * with its latest relevance.
 */
package com.rennenia.applib.recom;

import java.util.HashMap;

/**
 * One app of the apps database with its rank in a recommendation run and its concepts, each
 * phrase mapped to its relevance.
 */
public class RecomAppRecord {
    public int appId;
    public int rank;
    public HashMap<String, Float> concepts = new HashMap<>();

    public RecomAppRecord(int appId) {
        this.appId = appId;
    }
}
