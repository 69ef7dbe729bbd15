/*
 * Empty response class with no fields, so it carries no data.
 */
package com.draralix.www.client.model.response;

public class PayModel {
}
