/*
 * A stack of page records backed by a linked list for order and a map for lookup by pageId. push,
 * pop and the remove methods update both, so they must be kept in step. fetchUntilTop returns, and
 * can remove, everything above a given record.
 */
package com.galdarix.uhome.vdn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class PageStack {

    private final Map<String, PageRecord> pageMap;
    private final LinkedList<PageRecord> pageList;

    PageStack() {
        pageMap = new HashMap<>();
        pageList = new LinkedList<>();
    }

    synchronized PageRecord pop() {
        // Removes the top from the list and its id from the map; an empty stack gives null.
        return pageList.isEmpty() ? null : pageMap.remove(pageList.removeLast().pageId);
    }

    PageRecord peek() {
        return pageList.isEmpty() ? null : pageList.getLast();
    }

    PageRecord peekSecond() {
        // Second from the top, or null when fewer than two records exist.
        return pageList.size() <= 1 ? null : pageList.get(pageList.size() - 2);
    }

    synchronized PageRecord push(PageRecord pageRecord) {
        pageList.addLast(pageRecord);
        pageMap.put(pageRecord.pageId, pageRecord);
        return pageRecord;
    }

    boolean isEmpty() {
        return pageList.isEmpty();
    }

    int size() {
        return pageList.size();
    }

    boolean find(final String pageId) {
        return pageMap.containsKey(pageId);
    }

    boolean find(final PageRecord pageRecord) {
        return pageList.contains(pageRecord);
    }

    PageRecord get(final String pageId) {
        return pageMap.get(pageId);
    }

    synchronized PageRecord remove(final String pageId) {
        // For an unknown id the record is null and the list is left unchanged.
        PageRecord record = pageMap.remove(pageId);
        pageList.remove(record);
        return record;
    }

    synchronized PageRecord remove(final PageRecord pageRecord) {
        pageMap.remove(pageRecord.pageId);
        pageList.remove(pageRecord);
        return pageRecord;
    }

    synchronized void remove(List<PageRecord> pageRecords) {
        for (PageRecord record : pageRecords) {
            remove(record);
        }
    }

    synchronized List<PageRecord> fetchUntilTop(final String pageId, boolean popAfterFetch) {
        List<PageRecord> result = new ArrayList<>();
        PageRecord record = pageMap.get(pageId);
        if (record != null) {
            // Example: list [A, B, C] with A's id gives [B, C] in bottom-to-top order; an unknown
            // id gives an empty list.
            for (int i = pageList.indexOf(record) + 1; i < pageList.size(); i++) {
                result.add(pageList.get(i));
            }
            if (popAfterFetch) {
                // The removals happen while the lock is held, so the fetch and the pop happen
                // together.
                remove(result);
            }
        }
        return result;
    }

    void dump() {
        Utils.logger.info(toString());
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("\n");
        sb.append("**** PAGE STACK ****")
                .append("\n")
                .append(" size = ").append(size());
        for (PageRecord pageRecord : pageList) {
            sb.append("\n ").append(pageRecord);
        }
        sb.append("\n").append("**** STACK END *****");
        return sb.toString();
    }
}
