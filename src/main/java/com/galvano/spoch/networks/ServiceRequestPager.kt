/*
 * Declares an empty abstract generic class with three type parameters and no members.
 */
package com.galvano.spoch.networks

abstract class ServiceRequestPager<T, PF, PT> {

}
