/*
 * An empty Serializable base, so subclasses are serializable without declaring it themselves.
 */
package com.galvano.spoch.models;

import java.io.Serializable;

public class BaseModel implements Serializable
{
}
