/*
 * Declares an abstract subclass of BaseStub that adds no members of its own.
 */
package app.result;

import app.binder.BaseStub;

public abstract class BaseResult extends BaseStub {
}
