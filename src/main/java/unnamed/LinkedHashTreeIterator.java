/*
 * Iterator over a Gson LinkedHashTreeMap entry set; its next() hands out each node from nextNode()
 * directly as the Map.Entry.
 */
package unnamed;

import com.google.gson.internal.LinkedHashTreeMap;

import java.util.Map;

public class LinkedHashTreeIterator extends LinkedHashTreeMap.LinkedTreeMapIterator {
    public final LinkedHashTreeMap.EntrySet iterator;

    public LinkedHashTreeIterator(LinkedHashTreeMap.EntrySet iterator) {
        this.iterator = iterator;
        iterator.this$0.super();
    }

    @Override
    public Map.Entry next() {
        return nextNode();
    }
}
