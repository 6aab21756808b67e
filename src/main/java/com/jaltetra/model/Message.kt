/*
 * Declares an empty class with no fields or behavior.
 */
package com.jaltetra.model

class Message
