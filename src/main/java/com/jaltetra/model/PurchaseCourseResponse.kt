/*
 * Declares a class with no constructor parameters, properties or methods.
 */
package com.jaltetra.model

class PurchaseCourseResponse
