/*
 * Declares an empty class with no state, so its type alone tells events apart.
 */
package com.jalleto.mdrtmember.event

class InterestsUpdatedEvent
