/*
 * Marker class with no fields, so an instance carries no data beyond its type.
 */
package com.galrozo.com.invitation.entity;

public class RefreshEvent {
}
