package com.galdarix.uhome.usdk.event;

import java.util.EventObject;

/**
 * The answer to a sent packet; its source is the result object.
 */
public class ResultEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public ResultEvent(Object source) {
        super(source);
    }
}
