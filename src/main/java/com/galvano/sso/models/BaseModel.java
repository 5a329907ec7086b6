/*
 * Empty serializable base type that the model classes below extend.
 */
package com.galvano.sso.models;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
