/*
 * Empty class with no fields or behaviour of its own.
 */
package tech.jalvilia.goodwork.app.data.models

class Form
