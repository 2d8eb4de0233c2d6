/*
 * Position labels that TaskDataWrapping rows carry; title rows default to TypeTitle.
 */
package com.meldemex.welfare.lib.data

enum class PositionType {
    TypeTitle, Header, Center, Bottom,
}
