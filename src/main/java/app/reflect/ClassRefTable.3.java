package app.reflect;

import com.intellij.ide.W.L.ob;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ClassRefTable {
   // Each slot holds its descriptor string until the class, field or method it names is resolved
   private static final Object[] encodedStrings;
   private static final String[] decodedStrings;
   private static final long lookupKey = ob.a(5449682163182831576L, 8741910793882740388L, null).a(109919215409839L);
   private static final String[] cipherTexts;
   private static final String[] decodedCache;
   
   /**
    * Maps the key pair to a table slot and caches the loaded Class in that slot, so each class
    * name is passed to Class.forName only once. A later call finds a Class instead of a String and
    * skips loading.
    */
   private static Class resolveClass(long key1, long key2) {
	   int stringIndex = resolveIndex(key1, key2);
	   Object classObj = encodedStrings[stringIndex];
	   
       Class clazz;
	   try {
		   if (classObj instanceof String) {
			   // Any loading failure is rethrown as a RuntimeException that carries only the
			   // message text, so the original exception type and stack trace are lost.
			   clazz = Class.forName(decodedStrings[stringIndex]);
			   encodedStrings[stringIndex] = clazz;
			   return clazz;
		   }
	   } catch (Exception ex) {
		   throw new RuntimeException(ex.toString());
	   }
	   
	   clazz = (Class) classObj;
	   return clazz;
   }
   
   /**
    * The field type is compared with ==, so a field declared with a subtype or supertype of the
    * requested type does not match. Returns null when nothing matches.
    */
   private static Field findDeclaredField(Class clazz, String fieldName, Class type) {
	   Field[] declaredFields = clazz.getDeclaredFields();
	   
	   for (Field field : declaredFields) {
		   if (field.getName().equals(fieldName) && field.getType() == type) {
			   return field;
		   }
	   }
	   
	   return null;
   }
   
   /**
    * Searches the interface itself first, then each parent interface depth-first in getInterfaces
    * order, and returns the first match. This is needed because interface constants are not
    * inherited through getDeclaredFields.
    */
   private static Field findField(Class interfaceClass, String fieldName, Class type) {
	   Field field = findDeclaredField(interfaceClass, fieldName, type);
	   
	   if (field != null) {
		   return field;
	   }
	   
	   Class[] parentInterface = interfaceClass.getInterfaces();
	   if (parentInterface != null) {
		   for (int i = 0; i < parentInterface.length; i++) {
			   field = findField(parentInterface[i], fieldName, type);
			   if (field != null) {
				   return field;
			   }
		   }
	   }
	   
	   return null;
   }
   
   /**
    * The search order is: fields declared on the class, then fields on its interfaces, then the
    * same two steps on each superclass up to java.lang.Object. The first match is stored back into
    * the slot, so later calls return the cached Field.
    */
   public static Field resolveField(long key1, long key2) {
	   int stringIndex = resolveIndex(key1, key2);
	   Object fieldObj = encodedStrings[stringIndex];
	   
	   if (fieldObj instanceof String) {
		   // Descriptor: owner class key, field name and type class key, separated by '\b'
		   String fieldSignature = decodedStrings[stringIndex];
		   
		   int index = 0;
		   int index2 = fieldSignature.indexOf((char) 8, index);
		   String ownerClassName = fieldSignature.substring(index, index2);
		   // Class keys are base-36 numbers, for example "zz" parses to 35*36+35 = 1295. They go
		   // through resolveClass with a zero second key.
		   Class ownerClass = resolveClass(Long.parseLong(ownerClassName, 36), 0L);
		   
		   index = index2 + 1;
		   index2 = fieldSignature.indexOf((char) 8, index);
		   String fieldName = fieldSignature.substring(index, index2);
		   
		   index = index2 + 1;
		   // The type key runs to the end of the descriptor, so the descriptor must contain
		   // exactly two '\b' separators. With fewer, indexOf returns -1 and substring throws.
		   String typeClassName = fieldSignature.substring(index);
		   Class typeClass = resolveClass(Long.parseLong(typeClassName, 36), 0L);
		   
		   Class interfaceClass = ownerClass;
		   
		   while (true) {
			   Field field = findDeclaredField(interfaceClass, fieldName, typeClass);
			   
			   if (field != null) {
				   encodedStrings[stringIndex] = field;
				   return field;
			   }
			   
			   Class[] parentInterface = interfaceClass.getInterfaces();
			   if (parentInterface != null) {
				   for (int i = 0; i < parentInterface.length; i++) {
					   field = findField(parentInterface[i], fieldName, typeClass);
					   if (field != null) {
						   encodedStrings[stringIndex] = field;
						   return field;
					   }
				   }
			   }
			   
			   // The check runs only after Object's own fields and interfaces have been searched,
			   // so fields declared on Object are still found.
			   if (interfaceClass.getName().equals("java.lang.Object")) {
				   StringBuffer sb = new StringBuffer();
				   
				   sb.append("NoSuchFieldException in ").
				   append(ownerClass.getName()).append(' ').
				   append(typeClass.getName()).append(' ').
				   append(fieldName);
				   
				   throw new RuntimeException(sb.toString());
			   }
			   
			   interfaceClass = interfaceClass.getSuperclass();
			   
			   // getSuperclass returns null for an interface or a primitive. In that case the walk
			   // continues from the class resolved from this fixed key rather than stopping.
			   if (interfaceClass == null) {
				   interfaceClass = resolveClass(364717037118803L, 0L);
			   }
		   }
	   }
	   
	   return (Field) fieldObj;
   }
   
   /**
    * Both the return type and each parameter type must match exactly by ==, with no widening or
    * boxing. paramTypes must hold at least paramCount entries.
    */
   private static Method findDeclaredMethod(Class clazz, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
	   Method[] declaredMethods = clazz.getDeclaredMethods();
	   
	   for (Method method : declaredMethods) {
		   if (method.getName().equals(methodName) && method.getReturnType() == returnType) {
			   Class[] methodParamTypes = method.getParameterTypes();
			   
			   if (methodParamTypes.length == paramCount) {
				   boolean matches = true;
				   for (int i = 0; i < paramCount; i++) {
					   if (methodParamTypes[i] != paramTypes[i]) {
						   matches = false;
						   break;
					   }
				   }
				   
				   if (matches) {
					   return method;
				   }
			   }
		   }
	   }
	   
	   return null;
   }
   
   /**
    * Recursive search of a type and its parent interfaces, depth-first in declaration order.
    * Returns null if no type in that tree declares the method.
    */
   private static Method findMethod(Class interfaceClass, String methodName, Class returnType, int paramCount, Class[] paramTypes) {
	   Method method = findDeclaredMethod(interfaceClass, methodName, returnType, paramCount, paramTypes);
	   
	   if (method != null) {
		   return method;
	   }
	   
	   Class[] parentInterface = interfaceClass.getInterfaces();
	   if (parentInterface != null) {
		   for (int i = 0; i < parentInterface.length; i++) {
			   method = findMethod(parentInterface[i], methodName, returnType, paramCount, paramTypes);
			   if (method != null) {
				   return method;
			   }
		   }
	   }

	   return null;
   }
   
   /**
    * Lookup runs in two passes: first the declared methods along the superclass chain, then the
    * interfaces of each class in that chain. A method declared on a class therefore wins over one
    * from an interface. The first match is cached in the slot.
    */
   public static Method resolveMethod(long key1, long key2) {
	   int stringIndex = resolveIndex(key1, key2);
	   Object methodObj = encodedStrings[stringIndex];
	   
	   if (methodObj instanceof String) {
		   // Descriptor: owner class key, method name, parameter class keys and the return class key last
		   String methodSignature = decodedStrings[stringIndex];
		   
		   int index = 0;
		   int index2 = methodSignature.indexOf((char) 8, index);
		   String ownerClassName = methodSignature.substring(index, index2);
		   Class ownerClass = resolveClass(Long.parseLong(ownerClassName, 36), 0L);
		   
		   index = index2 + 1;
		   index2 = methodSignature.indexOf((char) 8, index);
		   String methodName = methodSignature.substring(index, index2);
		   
		   // Counts the class keys that follow the method name. The counter starts at -1 so that
		   // the first pass through the loop brings it to 0 before any separator is found.
		   int methodParamTypeCount = -1;
		   int tmp = index2;
		   
		   do {
			   tmp++;
			   methodParamTypeCount++;
		   } while ((tmp = methodSignature.indexOf((char) 8, tmp)) > -1);
		   
		   // The last key in the list is the return type and is not a parameter, hence the minus
		   // one.
		   Class[] methodParamTypes = new Class[methodParamTypeCount - 1];
		   Class returnType = null;
		   
		   index = index2 + 1;
		   
		   for (int i = 0; i < methodParamTypeCount; i++) {
			   index2 = methodSignature.indexOf((char) 8, index);
			   String parameterClassName = methodSignature.substring(index, index2);
			   // Every key is resolved into returnType, so the value left there after the loop is
			   // the last key, which is the return type. Earlier keys are also copied into the
			   // parameter array.
			   returnType = resolveClass(Long.parseLong(parameterClassName, 36), 0L);
			   if (i < methodParamTypes.length) {
				   methodParamTypes[i] = returnType;
			   }
			   index = index2 + 1;
		   }
		   
		   Class interfaceClass = ownerClass;
		   while (true) {
			   Method method = findDeclaredMethod(interfaceClass, methodName, returnType, methodParamTypes.length, methodParamTypes);
			   
			   if (method != null) {
				   encodedStrings[stringIndex] = method;
				   return method;
			   }
			   
			   if (interfaceClass.getName().equals("java.lang.Object")) {
				   break;
			   }
			   
			   interfaceClass = interfaceClass.getSuperclass();
			   
			   // This pass gives up on a null superclass instead of continuing the walk. The
			   // resolveClass call only makes sure that class is loaded and cached.
			   if (interfaceClass == null) {
				   resolveClass(364717037118803L, 0L);
				   break;
			   }
		   }
		   
		   interfaceClass = ownerClass;
		   
		   Class[] parentInterface;
		   while (true) {
			   parentInterface = interfaceClass.getInterfaces();
			   
			   if (parentInterface != null) {
				   for (int i = 0; i < parentInterface.length; i++) {
					   Method method = findMethod(parentInterface[i], methodName, returnType, methodParamTypes.length, methodParamTypes);
					   if (method != null) {
						   encodedStrings[stringIndex] = method;
						   return method;
					   }
				   }
			   }
			   
			   if (interfaceClass.getName().equals("java.lang.Object")) {
				   break;
			   }
			   
			   interfaceClass = interfaceClass.getSuperclass();
			   if (interfaceClass == null) {
				   interfaceClass = resolveClass(364717037118803L, 0L);
			   }
		   }
		   
		   // Reached only when neither pass found the method. The message lists the owner, the
		   // return type, the name and the parameter types in order.
		   StringBuffer sb = new StringBuffer();
		   
		   sb.append("NoSuchMethodException in ").
		   append(ownerClass.getName()).append(' ').
		   append(returnType.getName()).append(' ').
		   append(methodName).append('(');

		   for (int i = 0; i < methodParamTypes.length; i++) {
			   sb.append(methodParamTypes[i].getName());
			   if (i + 1 < methodParamTypes.length) {
				   sb.append(", ");
			   }
		   }
		   
		   sb.append(')');	
		   
		   throw new RuntimeException(sb.toString());
	   }
	   
	   return (Method) methodObj;
   }
   
   /**
    * These overloads box primitives and collect values into an Object[], in the shape that
    * Method.invoke expects for its arguments.
    */
   public static Object[] packArgs(Object value) {
	   return new Object[] { value };
   }
   
   public static Object[] packArgs() {
	   return new Object[0];
   }
   
   public static Object[] packArgs(Object first, Object second) {
	   return new Object[] { first, second };
   }
   
   public static Object[] packArgs(long first, Object second) {
	   return new Object[] { new Long(first), second };
   }
   
   public static Object[] packArgs(boolean first, boolean second, boolean third, int fourth) {
	   return new Object[] { new Boolean(first), new Boolean(second), new Boolean(third), new Integer(fourth) };
   }
   
   public static Object[] packArgs(boolean value) {
	   return new Object[] { new Boolean(value) };
   }

   /**
    * A separate name from packArgs(long) would be needed because packArgs(int) already exists, and
    * a long argument would otherwise have to pick an overload.
    */
   public static Object[] packLong(long value) {
	   return new Object[] { new Long(value) };
   }

   public static Object[] packArgs(Object first, long second, Object third) {
	   return new Object[] { first, new Long(second), third };
   }
   
   public static Object[] packArgs(int value) {
	   return new Object[] { new Integer(value) };
   }
   
   public static Object[] packArgs(Object first, Object second, Object third, Object fourth) {
	   return new Object[] { first, second, third, fourth };
   }
   
   public static Object[] packArgs(Object first, int second) {
	   return new Object[] { first, new Integer(second) };
   }
   
   public static Object[] packArgs(Object first, long second, long third, Object fourth) {
	   return new Object[] { first, new Long(second), new Long(third), fourth };
   }
   
   public static Object[] packArgs(int first, Object second) {
	   return new Object[] { new Integer(first), second };
   }
   
   public static Object[] packArgs(boolean first, boolean second) {
	   return new Object[] { new Boolean(first), new Boolean(second) };
   }
   
   public static Object[] packArgs(Object first, Object second, Object third) {
	   return new Object[] { first, second, third };
   }
   
   public static Object[] packArgs(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth) {
	   return new Object[] { first, second, third, fourth, fifth, sixth };
   }
   
   public static Object[] packArgs(Object first, long second) {
	   return new Object[] { first, new Long(second) };
   }
   
   public static Object[] packArgs(int first, int second) {
	   return new Object[] { new Integer(first), new Integer(second) };
   }
   
   public static Object[] packArgs(Object first, int second, Object third) {
	   return new Object[] { first, new Integer(second), third };
   }
   
   public static Object[] packArgs(Object first, boolean second) {
	   return new Object[] { first, new Boolean(second) };
   }
   
   /**
    * The slot is always in 0..65535 because of the mask. A decoded string is cached per slot and
    * interned, so repeated calls return the same instance. Callers must pass the same key and salt
    * for a slot every time, because only the first decode is kept.
    */
   private static String decodeString(int index, int key, int salt) {
		int slot = (index ^ salt ^ 0xf08) & 65535;
		
		if (decodedCache[slot] == null) {
			char[] cipherText = cipherTexts[slot].toCharArray();
			
			int k0 = 0;
			
			// The first cipher character selects the starting offset before any decoding takes
			// place. Only its low 8 bits count, so the table covers 0..255.
			switch (cipherText[0] & 255) {
			case 0:
				k0 = 24;
				break;
			case 1:
				k0 = 230;
				break;
			case 2:
				k0 = 236;
				break;
			case 3:
				k0 = 26;
				break;
			case 4:
				k0 = 177;
				break;
			case 5:
				k0 = 165;
				break;
			case 6:
				k0 = 18;
				break;
			case 7:
				k0 = 182;
				break;
			case 8:
				k0 = 213;
				break;
			case 9:
				k0 = 226;
				break;
			case 10:
				k0 = 181;
				break;
			case 11:
				k0 = 37;
				break;
			case 12:
				k0 = 158;
				break;
			case 13:
				k0 = 203;
				break;
			case 14:
				k0 = 206;
				break;
			case 15:
				k0 = 19;
				break;
			case 16:
				k0 = 224;
				break;
			case 17:
				k0 = 77;
				break;
			case 18:
				k0 = 180;
				break;
			case 19:
				k0 = 7;
				break;
			case 20:
				k0 = 80;
				break;
			case 21:
				k0 = 162;
				break;
			case 22:
				k0 = 13;
				break;
			case 23:
				k0 = 83;
				break;
			case 24:
				k0 = 35;
				break;
			case 25:
				k0 = 124;
				break;
			case 26:
				k0 = 106;
				break;
			case 27:
				k0 = 222;
				break;
			case 28:
				k0 = 68;
				break;
			case 29:
				k0 = 62;
				break;
			case 30:
				k0 = 221;
				break;
			case 31:
				k0 = 99;
				break;
			case 32:
				k0 = 184;
				break;
			case 33:
				k0 = 172;
				break;
			case 34:
				k0 = 78;
				break;
			case 35:
				k0 = 40;
				break;
			case 36:
				k0 = 93;
				break;
			case 37:
				k0 = 170;
				break;
			case 38:
				k0 = 134;
				break;
			case 39:
				k0 = 10;
				break;
			case 40:
				k0 = 144;
				break;
			case 41:
				k0 = 209;
				break;
			case 42:
				k0 = 131;
				break;
			case 43:
				k0 = 111;
				break;
			case 44:
				k0 = 183;
				break;
			case 45:
				k0 = 210;
				break;
			case 46:
				k0 = 228;
				break;
			case 47:
				k0 = 97;
				break;
			case 48:
				k0 = 218;
				break;
			case 49:
				k0 = 69;
				break;
			case 50:
				k0 = 38;
				break;
			case 51:
				k0 = 196;
				break;
			case 52:
				k0 = 31;
				break;
			case 53:
				k0 = 216;
				break;
			case 54:
				k0 = 121;
				break;
			case 55:
				k0 = 193;
				break;
			case 56:
				k0 = 160;
				break;
			case 57:
				k0 = 75;
				break;
			case 58:
				k0 = 231;
				break;
			case 59:
				k0 = 115;
				break;
			case 60:
				k0 = 30;
				break;
			case 61:
				k0 = 42;
				break;
			case 62:
				k0 = 95;
				break;
			case 63:
				k0 = 235;
				break;
			case 64:
				k0 = 122;
				break;
			case 65:
				k0 = 45;
				break;
			case 66:
				k0 = 64;
				break;
			case 67:
				k0 = 166;
				break;
			case 68:
				k0 = 120;
				break;
			case 69:
				k0 = 81;
				break;
			case 70:
				k0 = 130;
				break;
			case 71:
				k0 = 208;
				break;
			case 72:
				k0 = 207;
				break;
			case 73:
				k0 = 36;
				break;
			case 74:
				k0 = 105;
				break;
			case 75:
				k0 = 58;
				break;
			case 76:
				k0 = 112;
				break;
			case 77:
				k0 = 142;
				break;
			case 78:
				k0 = 82;
				break;
			case 79:
				k0 = 1;
				break;
			case 80:
				k0 = 90;
				break;
			case 81:
				k0 = 123;
				break;
			case 82:
				k0 = 55;
				break;
			case 83:
				k0 = 98;
				break;
			case 84:
				k0 = 201;
				break;
			case 85:
				k0 = 164;
				break;
			case 86:
				k0 = 215;
				break;
			case 87:
				k0 = 84;
				break;
			case 88:
				k0 = 153;
				break;
			case 89:
				k0 = 63;
				break;
			case 90:
				k0 = 187;
				break;
			case 91:
				k0 = 96;
				break;
			case 92:
				k0 = 17;
				break;
			case 93:
				k0 = 104;
				break;
			case 94:
				k0 = 241;
				break;
			case 95:
				k0 = 143;
				break;
			case 96:
				k0 = 44;
				break;
			case 97:
				k0 = 60;
				break;
			case 98:
				k0 = 88;
				break;
			case 99:
				k0 = 20;
				break;
			case 100:
				k0 = 251;
				break;
			case 101:
				k0 = 61;
				break;
			case 102:
				k0 = 14;
				break;
			case 103:
				k0 = 246;
				break;
			case 104:
				k0 = 242;
				break;
			case 105:
				k0 = 118;
				break;
			case 106:
				k0 = 56;
				break;
			case 107:
				k0 = 74;
				break;
			case 108:
				k0 = 150;
				break;
			case 109:
				k0 = 152;
				break;
			case 110:
				k0 = 175;
				break;
			case 111:
				k0 = 194;
				break;
			case 112:
				k0 = 204;
				break;
			case 113:
				k0 = 145;
				break;
			case 114:
				k0 = 85;
				break;
			case 115:
				k0 = 202;
				break;
			case 116:
				k0 = 109;
				break;
			case 117:
				k0 = 247;
				break;
			case 118:
				k0 = 238;
				break;
			case 119:
				k0 = 59;
				break;
			case 120:
				k0 = 234;
				break;
			case 121:
				k0 = 46;
				break;
			case 122:
				k0 = 250;
				break;
			case 123:
				k0 = 254;
				break;
			case 124:
				k0 = 43;
				break;
			case 125:
				k0 = 140;
				break;
			case 126:
				k0 = 132;
				break;
			case 127:
				k0 = 91;
				break;
			case 128:
				k0 = 139;
				break;
			case 129:
				k0 = 16;
				break;
			case 130:
				k0 = 128;
				break;
			case 131:
				k0 = 227;
				break;
			case 132:
				k0 = 87;
				break;
			case 133:
				k0 = 149;
				break;
			case 134:
				k0 = 133;
				break;
			case 135:
				k0 = 126;
				break;
			case 136:
				k0 = 240;
				break;
			case 137:
				k0 = 52;
				break;
			case 138:
				k0 = 159;
				break;
			case 139:
				k0 = 125;
				break;
			case 140:
				k0 = 8;
				break;
			case 141:
				k0 = 2;
				break;
			case 142:
				k0 = 154;
				break;
			case 143:
				k0 = 189;
				break;
			case 144:
				k0 = 29;
				break;
			case 145:
				k0 = 191;
				break;
			case 146:
				k0 = 39;
				break;
			case 147:
				k0 = 33;
				break;
			case 148:
				k0 = 50;
				break;
			case 149:
				k0 = 27;
				break;
			case 150:
				k0 = 239;
				break;
			case 151:
				k0 = 89;
				break;
			case 152:
				k0 = 253;
				break;
			case 153:
				k0 = 200;
				break;
			case 154:
				k0 = 198;
				break;
			case 155:
				k0 = 243;
				break;
			case 156:
				k0 = 156;
				break;
			case 157:
				k0 = 219;
				break;
			case 158:
				k0 = 136;
				break;
			case 159:
				k0 = 23;
				break;
			case 160:
				k0 = 101;
				break;
			case 161:
				k0 = 65;
				break;
			case 162:
				k0 = 217;
				break;
			case 163:
				k0 = 113;
				break;
			case 164:
				k0 = 225;
				break;
			case 165:
				k0 = 186;
				break;
			case 166:
				k0 = 229;
				break;
			case 167:
				k0 = 21;
				break;
			case 168:
				k0 = 102;
				break;
			case 169:
				k0 = 100;
				break;
			case 170:
				k0 = 6;
				break;
			case 171:
				k0 = 15;
				break;
			case 172:
				k0 = 3;
				break;
			case 173:
				k0 = 110;
				break;
			case 174:
				k0 = 163;
				break;
			case 175:
				k0 = 173;
				break;
			case 176:
				k0 = 32;
				break;
			case 177:
				k0 = 49;
				break;
			case 178:
				k0 = 249;
				break;
			case 179:
				k0 = 205;
				break;
			case 180:
				k0 = 252;
				break;
			case 181:
				k0 = 12;
				break;
			case 182:
				k0 = 169;
				break;
			case 183:
				k0 = 168;
				break;
			case 184:
				k0 = 244;
				break;
			case 185:
				k0 = 116;
				break;
			case 186:
				k0 = 179;
				break;
			case 187:
				k0 = 195;
				break;
			case 188:
				k0 = 174;
				break;
			case 189:
				k0 = 167;
				break;
			case 190:
				k0 = 28;
				break;
			case 191:
				k0 = 147;
				break;
			case 192:
				k0 = 137;
				break;
			case 193:
				k0 = 232;
				break;
			case 194:
				k0 = 171;
				break;
			case 195:
				k0 = 223;
				break;
			case 196:
				k0 = 11;
				break;
			case 197:
				k0 = 114;
				break;
			case 198:
				k0 = 22;
				break;
			case 199:
				k0 = 188;
				break;
			case 200:
				k0 = 161;
				break;
			case 201:
				k0 = 34;
				break;
			case 202:
				k0 = 148;
				break;
			case 203:
				k0 = 233;
				break;
			case 204:
				k0 = 25;
				break;
			case 205:
				k0 = 70;
				break;
			case 206:
				k0 = 94;
				break;
			case 207:
				k0 = 4;
				break;
			case 208:
				k0 = 76;
				break;
			case 209:
				k0 = 48;
				break;
			case 210:
				k0 = 57;
				break;
			case 211:
				k0 = 86;
				break;
			case 212:
				k0 = 51;
				break;
			case 213:
				k0 = 41;
				break;
			case 214:
				k0 = 72;
				break;
			case 215:
				k0 = 5;
				break;
			case 216:
				k0 = 141;
				break;
			case 217:
				k0 = 185;
				break;
			case 218:
				k0 = 176;
				break;
			case 219:
				k0 = 79;
				break;
			case 220:
				k0 = 248;
				break;
			case 221:
				k0 = 135;
				break;
			case 222:
				k0 = 92;
				break;
			case 223:
				k0 = 220;
				break;
			case 224:
				k0 = 108;
				break;
			case 225:
				k0 = 47;
				break;
			case 226:
				k0 = 151;
				break;
			case 227:
				k0 = 73;
				break;
			case 228:
				k0 = 155;
				break;
			case 229:
				k0 = 237;
				break;
			case 230:
				k0 = 127;
				break;
			case 231:
				k0 = 71;
				break;
			case 232:
				k0 = 146;
				break;
			case 233:
				k0 = 53;
				break;
			case 234:
				k0 = 212;
				break;
			case 235:
				k0 = 214;
				break;
			case 236:
				k0 = 66;
				break;
			case 237:
				k0 = 103;
				break;
			case 238:
				k0 = 54;
				break;
			case 239:
				k0 = 199;
				break;
			case 240:
				k0 = 211;
				break;
			case 241:
				k0 = 119;
				break;
			case 242:
				k0 = 9;
				break;
			case 243:
				k0 = 129;
				break;
			case 244:
				k0 = 178;
				break;
			case 245:
				k0 = 192;
				break;
			case 246:
				k0 = 190;
				break;
			case 247:
				k0 = 197;
				break;
			case 248:
				k0 = 67;
				break;
			case 249:
				k0 = 0;
				break;
			case 250:
				k0 = 157;
				break;
			case 251:
				k0 = 117;
				break;
			case 252:
				k0 = 255;
				break;
			case 253:
				k0 = 245;
				break;
			case 254:
				k0 = 138;
				break;
			default:
				k0 = 107;
			}
			
			// Only the low 16 bits of key^salt are used: the low byte feeds k1 and the next byte
			// feeds k2.
			int xor = key ^ salt;
			
			// Subtraction modulo 256. For example, a low byte of 16 with k0 = 24 gives -8, which
			// wraps to 248.
			int k1 = (xor & 255) - k0;
			if (k1 < 0) {
				k1 += 256;
			}
			
			int k2 = ((xor & 65535) >>> 8) - k0;
			if (k2 < 0) {
				k2 += 256;
			}
			
			// Even and odd characters use separate rolling keys
			for (int i = 0; i < cipherText.length; i++) {
				if (i % 2 == 0) {
					cipherText[i] = (char) (cipherText[i] ^ k1);
					// Each key byte is rotated right by 3 within 8 bits and then mixed with the
					// character just decoded. Because of this, each character depends on all
					// earlier characters of the same parity, and the string must be decoded from
					// the start. For example, with k1 = 248 and a decoded 'a' (97): (31 | 7936) ^
					// 97 = 8062, and & 255 gives 126.
					k1 = ((k1 >>> 3 | k1 << 5) ^ cipherText[i]) & 255;
				} else {
					cipherText[i] = (char) (cipherText[i] ^ k2);
					k2 = ((k2 >>> 3 | k2 << 5) ^ cipherText[i]) & 255;
				}
			}
			
			decodedCache[slot] = new String(cipherText).intern();
		}
		
		return decodedCache[slot];
	}
}
