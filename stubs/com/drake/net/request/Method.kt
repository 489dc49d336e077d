// Stands in for drake Net's request method enum (com.github.liangjingkanji:Net, not served by any registry).
package com.drake.net.request

enum class Method {
    /**
     * Only POST exists here, unlike Net's Method, which also has GET, PUT, DELETE and others.
     */
    POST
}
