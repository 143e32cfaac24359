/*
 * Immutable ParameterizedType assembled from an owner, a raw type and type arguments. The
 * constructor validates and copies its inputs. Equality is decided by GenericTypes.typeEquals
 * against any ParameterizedType. toString renders Raw<A, B> through GenericTypes.typeToString.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType2, Type rawType2, Type... typeArguments2) {
        // An owner type must be given exactly when the raw class is nested
        if (!(rawType2 instanceof Class) || (ownerType2 == null) == (((Class) rawType2).getEnclosingClass() == null)) {
            for (Type typeArgument : typeArguments2) {
                Objects.requireNonNull(typeArgument, "typeArgument == null");
                GenericTypes.validateType(typeArgument);
            }
            this.ownerType = ownerType2;
            this.rawType = rawType2;
            // The arguments are cloned here and again in getActualTypeArguments, so neither the
            // caller's array nor a returned array can change this type.
            this.typeArguments = (Type[]) typeArguments2.clone();
            return;
        }
        // Reaching this point means the owner check failed, so construction does not complete.
        CoroutineErrors.fail();
        throw null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof ParameterizedType) && GenericTypes.typeEquals(this, (ParameterizedType) other);
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return (Type[]) typeArguments.clone();
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return ownerType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return rawType;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // XORs the argument array hash with the raw type hash and the owner hash, where a null
        // owner counts as 0.
        int result = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return (type != null ? type.hashCode() : 0) ^ result;
    }

    @Override // java.lang.Object
    public final String toString() {
        Type[] typeArr = this.typeArguments;
        int length = typeArr.length;
        Type type = this.rawType;
        if (length == 0) {
            return GenericTypes.typeToString(type);
        }
        // The capacity is only a sizing hint of 30 characters per type: two arguments give (2 + 1)
        // * 30 = 90.
        StringBuilder result = new StringBuilder((typeArr.length + 1) * 30);
        result.append(GenericTypes.typeToString(type));
        result.append("<");
        result.append(GenericTypes.typeToString(typeArr[0]));
        int i = 1;
        while (true) {
            Type[] typeArr2 = this.typeArguments;
            if (i < typeArr2.length) {
                result.append(", ");
                result.append(GenericTypes.typeToString(typeArr2[i]));
                i++;
            } else {
                result.append(">");
                return result.toString();
            }
        }
    }
}
