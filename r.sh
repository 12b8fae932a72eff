T=target/aar
rm -rf $T target/r target/*classes
mkdir -p $T target/r
S= P=
for a;do d=$T/${a##*/}
unzip -qo $a -d $d
unzip -qo $d/classes.jar -d target/classes
[ -d $d/res ]&&S="$S -S $d/res"
P=$P:`sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml`
done
sed -i 's/<id /<item type="id" /' $T/*/res/values/*.xml
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages ${P#:} -F target/r.apk&&javac -d target/classes `find target/r -name R.java`
