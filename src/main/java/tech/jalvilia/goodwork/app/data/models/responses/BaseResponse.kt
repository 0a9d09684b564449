/*
 * Declares an empty class with no properties, so it carries no response data.
 */
package tech.jalvilia.goodwork.app.data.models.responses

class BaseResponse
