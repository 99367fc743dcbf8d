// Stands in for Play services' API client: its lock, its clients and its current state.
package com.google.android.gms.common.api.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class l0 {
    public final Lock a = new ReentrantLock();
    public final Condition b = a.newCondition();
    public Object c;
    public Object d;
    public Object j;
    public Object k;
    public Object l;
    public final Map<Object, com.google.android.gms.common.api.c_2> f = new HashMap<>();
    public f0_2 m;
    public final Scopes o = new Scopes();

    public static class Scopes {
        public Set<Object> E;
    }
}
