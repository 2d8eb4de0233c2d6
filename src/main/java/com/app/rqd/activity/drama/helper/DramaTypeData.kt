/*
 * An immutable pair of a category title and its id.
 */
package com.app.rqd.activity.drama.helper

data class DramaTypeData(val title: String, val id: String)
