/*
 * Integer codes for the two row kinds TaskDataWrapping reports as itemType.
 */
package com.meldemex.welfare.lib.data

object TaskItemTypes {
    const val Title = 0
    const val Normal = 1
}
