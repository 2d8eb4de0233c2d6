/*
 * Declares a stateless singleton, so every reference shares one instance.
 */
package com.meldemex.welfare.net.api.entry

object ApiEmptyBody
