/*
 * An empty class with no fields or methods.
 */
package com.MimeDex.model;

public class NotificationModel {
}
