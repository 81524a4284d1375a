/*
 * Empty marker event posted on the bus when equals is pressed.
 */
package com.belsania.calculator.event;

public class EqualEvent {
}
